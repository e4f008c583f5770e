package dralazo.cs160;

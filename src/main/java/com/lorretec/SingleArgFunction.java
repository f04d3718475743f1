package com.lorretec;

public interface SingleArgFunction {
    Object invoke(Object arg);
}

package com.lorretec;

public interface PairFunction {
    Object invoke(Object first, Object second);
}

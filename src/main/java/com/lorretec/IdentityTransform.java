package com.lorretec;

public final class IdentityTransform implements SingleArgFunction {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public Object invoke(Object arg) {
        return arg;
    }
}

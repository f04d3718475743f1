package com.lorretec;

/** Handler methods known ahead for one subscriber class (an index); none is built, so lookups reflect. */
public interface HandlerInfo {
    HandlerInfo getSuperInfo();

    Class<?> getSubscriberClass();

    HandlerMethod[] getHandlerMethods();
}

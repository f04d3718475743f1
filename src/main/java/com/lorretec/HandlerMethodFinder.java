/*
 * Finds event handler methods by reflection, one class at a time, with a SearchState carrying the
 * class being scanned and the methods found so far. moveToSuperclass steps the state up the
 * hierarchy and sets clazz to null at platform classes, which ends the walk. Seen signatures are
 * kept so that a method overridden in a subclass is taken once, from the subclass scanned first.
 * collectAndRelease copies the found methods into a new list.
 */
package com.lorretec;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class HandlerMethodFinder {
    public static final Map<Class<?>, List<HandlerMethod>> methodCache = new ConcurrentHashMap<>();

    public SearchState prepareSearchState() {
        return new SearchState();
    }

    /** Adds the public one-parameter methods of state.clazz that carry {@link SubscribeEvent}. */
    public void findUsingReflection(SearchState state) {
        for (Method method : state.clazz.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            int modifiers = method.getModifiers();
            // Static, non-public and multi-parameter methods are skipped silently, even when
            // annotated.
            if (annotation != null && Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
                    && method.getParameterTypes().length == 1) {
                Class<?> eventType = method.getParameterTypes()[0];
                if (state.checkAdd(method, eventType)) {
                    state.foundMethods.add(new HandlerMethod(method, eventType, annotation.threadMode()));
                }
            }
        }
    }

    public List<HandlerMethod> collectAndRelease(SearchState state) {
        return new ArrayList<>(state.foundMethods);
    }

    public static final class SearchState {
        public final List<HandlerMethod> foundMethods = new ArrayList<>();
        private final Set<String> signatures = new HashSet<>();
        public Class<?> clazz;
        public boolean skipSuperClasses;
        public HandlerInfo handlerInfo;

        /** False for a method that a subclass already gave for the same event type. */
        public boolean checkAdd(Method method, Class<?> eventType) {
            // The key is method name plus event class name, such as onEvent>java.lang.String;
            // HashSet.add returns false on a repeat.
            return signatures.add(method.getName() + '>' + eventType.getName());
        }

        public void moveToSuperclass() {
            clazz = skipSuperClasses ? null : clazz.getSuperclass();
            // Stops at null and at java, javax and android classes, so framework superclasses are
            // never scanned; skipSuperClasses ends the walk after the first class.
            String name = clazz == null ? "java." : clazz.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                clazz = null;
            }
        }
    }
}

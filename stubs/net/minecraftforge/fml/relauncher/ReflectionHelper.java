package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

/** Stand-in for Forge's reflection helper: uses the first of the given names that the class declares. */
public class ReflectionHelper {
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        try {
            return (T) findField(classToAccess, fieldNames).get(instance);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value,
            String... fieldNames) {
        try {
            findField(classToAccess, fieldNames).set(instance, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field findField(Class<?> type, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        // Forge throws its own UnableToFindFieldException here rather than
        // IllegalArgumentException.
        throw new IllegalArgumentException("None of the fields found in " + type.getName());
    }
}

/* Stand-in for the maker's framework (com.cssq.base, not served): finds the classes a screen names in its type arguments. */
package com.cssq.base.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModels {
    private ViewModels() {
    }

    /** The first type argument in the superclasses of cls that is a kind of wanted. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> typeArgument(Class<?> cls, Class<?> wanted) {
        for (Type type = cls.getGenericSuperclass(); type != null; ) {
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && wanted.isAssignableFrom((Class<?>) raw)) {
                        return (Class<T>) raw;
                    }
                }
                type = ((Class<?>) ((ParameterizedType) type).getRawType()).getGenericSuperclass();
            } else {
                type = ((Class<?>) type).getGenericSuperclass();
            }
        }
        throw new IllegalStateException(cls + " names no " + wanted.getSimpleName());
    }
}

// Stand-in for Firebase DocumentSnapshot: exists, a string field, the document id, and the fields as an object.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    /** The document's id (the last segment of its path). */
    public String getId() {
        return reference.id;
    }

    /** A new T filled from the fields by name, through its setters or fields; null when missing. */
    public <T> T toObject(Class<T> type) {
        if (data == null) return null;
        try {
            T out = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String name = e.getKey();
                if (name.isEmpty()) continue;
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method method = null;
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1) method = m;
                }
                if (method != null) {
                    method.invoke(out, convert(e.getValue(), method.getParameterTypes()[0], name));
                    continue;
                }
                // Private fields are written too. Firestore's mapper uses only setters and public
                // fields.
                for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                    try {
                        Field f = c.getDeclaredField(name);
                        if (Modifier.isStatic(f.getModifiers())) break;
                        f.setAccessible(true);
                        f.set(out, convert(e.getValue(), f.getType(), name));
                        break;
                    } catch (NoSuchFieldException ignored) {
                        // look in the superclass
                    }
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> to, String name) {
        if (value == null) {
            if (to.isPrimitive()) throw new RuntimeException("Null value for primitive field " + name);
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (to == int.class || to == Integer.class) return n.intValue();
            if (to == long.class || to == Long.class) return n.longValue();
            if (to == double.class || to == Double.class) return n.doubleValue();
            if (to == float.class || to == Float.class) return n.floatValue();
        }
        if (to == boolean.class && value instanceof Boolean) return value;
        // A value is passed on only when it is already of the target type. A nested map is not
        // built into an object and a string is not turned into an enum, unlike Firestore's mapper.
        if (to.isInstance(value)) return value;
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + to.getName() + " (found in field '" + name + "')");
    }
}

/*
 * Prints protocol-buffer-style messages in text format by reflection. appendMessage collects a
 * message class's setters, has-methods and getters, walks the getters in name order, and hands
 * each printable value to appendField; it then prints unknown fields under their field numbers.
 * appendField expands lists and maps into one entry per element, writes each entry on a new line
 * indented by appendIndent, and calls appendMessage again, two spaces deeper, for nested messages.
 * Every field starts with a newline, so non-empty output begins with '\n'.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Shared block of 80 spaces; appendIndent copies slices of it instead of appending one space
     * at a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder builder) {
        // Example: indent 170 appends 80, 80 and then 10 spaces; a zero or negative indent appends
        // nothing.
        while (indent > 0) {
            int amountToAppend = Math.min(80, indent);
            builder.append(SPACES, 0, amountToAppend);
            indent -= amountToAppend;
        }
    }

    public static void appendField(StringBuilder builder, int indent, String name, Object value) {
        // A list repeats the field name once per element, so an empty list prints nothing; a map
        // prints one key/value block per entry under the same name.
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                appendField(builder, indent, name, item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(builder, indent, name, entry);
            }
        } else {
            builder.append('\n');
            appendIndent(indent, builder);

            // Convert UpperCamel field names to lower_underscore, which is the convention
            // for protobuf text format.
            if (!name.isEmpty()) {
                // Examples: "FooBar" becomes "foo_bar", "URL" becomes "u_r_l", and a numeric name
                // such as "5" stays as it is.
                StringBuilder lowercasedName = new StringBuilder();
                lowercasedName.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        lowercasedName.append("_");
                    }
                    lowercasedName.append(Character.toLowerCase(ch));
                }
                name = lowercasedName.toString();
            }
            builder.append(name);
            // Strings are encoded as UTF-8 and escaped with the same routine as byte strings, so
            // both print quoted.
            if (value instanceof String) {
                builder.append(": \"");
                builder.append(SharedHelpers.escapeBytes(
                        new ByteStringValue(((String) value).getBytes(ProtoCharsets.UTF_8))));
                builder.append('\"');
            } else if (value instanceof ByteStringValue) {
                builder.append(": \"");
                builder.append(SharedHelpers.escapeBytes((ByteStringValue) value));
                builder.append('\"');
            } else if (value instanceof ProtoMessage) {
                // A nested message prints its fields two spaces deeper, with the closing brace
                // back at this field's indent.
                builder.append(" {");
                appendMessage((ProtoMessage) value, builder, indent + 2);
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else if (value instanceof Map.Entry) {
                builder.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
                appendField(builder, indent + 2, "key", entry.getKey());
                appendField(builder, indent + 2, "value", entry.getValue());
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else {
                // Any other value uses its string form, so a null value prints as "null".
                builder.append(": ").append(value);
            }
        }
    }

    public static void appendMessage(
            ProtoMessage message, StringBuilder builder, int indent) {
        Set<String> setters = new HashSet<>();
        Map<String, Method> hasMethods = new HashMap<>();
        // A TreeMap orders getters by name, so fields print alphabetically, for example getAge
        // before getName, rather than in declaration order.
        SortedMap<String, Method> getters = new TreeMap<>();

        // getDeclaredMethods lists only methods declared on the message's own class, not inherited
        // ones. Static methods and names shorter than three characters are ignored. Any method
        // starting with "set" counts as a setter, while has- and get- methods must be public and
        // take no parameters.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }

            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers())
                    && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hasMethods.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }

        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String getterName = entry.getKey();
            String suffix = getterName.substring(3);

            // Repeated fields: getTagsList returning List prints each element as "tags". OrBuilder
            // lists and a bare getList are excluded, and no setter is required.
            if (suffix.endsWith("List")
                    && !suffix.endsWith("OrBuilderList")
                    && !suffix.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    String name = suffix.substring(0, suffix.length() - "List".length());
                    Object value = ProtoMessage.invokeMethod(getter, message);
                    appendField(builder, indent, name, value);
                    continue;
                }
            }

            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method getter = entry.getValue();
                // A map getter such as getLabelsMap prints as "labels" only when it returns Map,
                // is public and is not marked @Deprecated.
                if (getter != null
                        && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getter.getModifiers())) {
                    // Try to reflectively get the value and toString() the field as it would
                    // appear in the message.
                    String name = suffix.substring(0, suffix.length() - "Map".length());
                    Object value = ProtoMessage.invokeMethod(getter, message);
                    appendField(builder, indent, name, value);
                    continue;
                }
            }

            // Singular fields print only when a matching setter exists.
            if (!setters.contains("set" + suffix)) {
                continue;
            }
            if (suffix.endsWith("Bytes")
                    && getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                // Skip byte getters when the matching string getter exists.
                continue;
            }

            Method getter = entry.getValue();
            Method hasMethod = hasMethods.get("has" + suffix);
            if (getter != null) {
                Object object = ProtoMessage.invokeMethod(getter, message);

                // Ignore default-valued items.
                boolean skip;
                // Without a has-method, a field counts as set when it differs from its type's
                // default: false, 0, a float or double whose raw bits are all zero, an empty
                // string or empty bytes, the message returned by dynamicMethod(6), or the enum
                // constant with ordinal 0. Because raw bits are compared, -0.0 counts as set. Any
                // other type counts as set.
                if (hasMethod == null) {
                    if (object instanceof Boolean) {
                        skip = !(Boolean) object;
                    } else if (object instanceof Integer) {
                        skip = (Integer) object == 0;
                    } else if (object instanceof Float) {
                        skip = Float.floatToRawIntBits((Float) object) == 0;
                    } else if (object instanceof Double) {
                        skip = Double.doubleToRawLongBits((Double) object) == 0;
                    } else if (object instanceof String) {
                        skip = object.equals("");
                    } else if (object instanceof ByteStringValue) {
                        skip = object.equals(ByteStringValue.EMPTY);
                    } else if (object instanceof ProtoMessageBase) {
                        skip = object == ((ProtoMessage) object).dynamicMethod(6);
                    } else if (object instanceof Enum) {
                        skip = ((Enum<?>) object).ordinal() == 0;
                    } else {
                        skip = false;
                    }
                    // After this inversion, skip is true when the field should be printed, which
                    // matches the meaning of the has-method result below.
                    skip = !skip;
                } else {
                    skip = (Boolean) ProtoMessage.invokeMethod(hasMethod, message);
                }


                if (skip) {
                    appendField(builder, indent, suffix, object);
                }
            }
        }

        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                // The low three bits of a tag hold the wire type, so tag 42 gives field number 5.
                String prefix = String.valueOf(unknownFields.tags[i] >>> 3);

                appendField(builder, indent, prefix, unknownFields.values[i]);
            }
        }
    }
}

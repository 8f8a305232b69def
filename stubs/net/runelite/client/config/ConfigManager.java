/* Stand-in for the game client's API: config values by group and key, and config interfaces that read them. */
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    private String getConfiguration(String groupName, String key) {
        return values.get(groupName + "." + key);
    }

    public void setConfiguration(String groupName, String key, Object value) {
        // Unlike RuneLite's setConfiguration, this posts no ConfigChanged event.
        values.put(groupName + "." + key, String.valueOf(value));
    }

    /**
     * Answers each config item from its stored value, else from the interface's default.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String value = getConfiguration(group, method.getAnnotation(ConfigItem.class).keyName());
            Class<?> returnType = method.getReturnType();
            if (value == null) {
                return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                        .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments();
            }
            if (returnType == boolean.class) {
                return Boolean.parseBoolean(value);
            }
            if (returnType.isEnum()) {
                return Enum.valueOf((Class<Enum>) returnType, value);
            }
            // Other return types get the stored string, while RuneLite's ConfigManager also parses
            // numbers and more.
            return value;
        }));
    }
}

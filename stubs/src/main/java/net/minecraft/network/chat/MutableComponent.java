// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A component that can have more components appended. */
public class MutableComponent implements Component {
    /** Translations loaded so far, from assets/<namespace>/lang/en_us.json on the class path. */
    private static final Map<String, String> LANG = new HashMap<>();
    private static final Map<String, Boolean> LOADED = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** append */
    public MutableComponent m_7220_(Component other) {
        siblings.add(other);
        return this;
    }

    /** append(String) */
    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(literal != null ? literal : translate());
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    private String translate() {
        String pattern = lookup(key);
        if (pattern == null) return key;
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '%' && i + 1 < pattern.length()) {
                int j = i + 1;
                int index = -1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                    index = Integer.parseInt(pattern.substring(i + 1, j)) - 1;
                    i = j + 1;
                } else if (pattern.charAt(i + 1) == 's') {
                    index = next++;
                    i = i + 1;
                } else if (pattern.charAt(i + 1) == '%') {
                    out.append('%');
                    i = i + 1;
                    continue;
                }
                if (index >= 0) {
                    Object a = index < args.length ? args[index] : "";
                    out.append(a instanceof Component comp ? comp.getString() : String.valueOf(a));
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    /** Looks the key up, loading the lang file of each namespace-like part of the key once. */
    private static synchronized String lookup(String key) {
        // Only en_us.json files whose folder name equals a dot-separated part of the key are read,
        // and only on first use; the game instead loads the selected language from every resource
        // pack when resources reload.
        for (String part : key.split("\\.")) {
            if (part.matches("[a-z0-9_-]+") && LOADED.putIfAbsent(part, Boolean.TRUE) == null) load(part);
        }
        return LANG.get(key);
    }

    private static void load(String namespace) {
        String path = "assets/" + namespace + "/lang/en_us.json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = MutableComponent.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return;
            parseFlatJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), LANG);
        } catch (IOException | RuntimeException e) {
            standin.Log.debug("could not read " + path + ": " + e);
        }
    }

    /** Reads a JSON object whose values are all strings ("key": "value", ...). */
    private static void parseFlatJson(String json, Map<String, String> into) {
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            String k = readString(json, pos);
            if (k == null) return;
            pos[0] = json.indexOf(':', pos[0]) + 1;
            String v = readString(json, pos);
            if (v == null) return;
            into.putIfAbsent(k, v);
        }
    }

    private static String readString(String s, int[] pos) {
        int start = s.indexOf('"', pos[0]);
        if (start < 0) return null;
        StringBuilder b = new StringBuilder();
        int i = start + 1;
        for (; i < s.length() && s.charAt(i) != '"'; i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char e = s.charAt(++i);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                    default: b.append(e);
                }
            } else {
                b.append(c);
            }
        }
        pos[0] = i + 1;
        return b.toString();
    }

    @Override
    public String toString() {
        // Gives the plain shown text here, unlike the game, whose toString gives a debug form of
        // the contents, siblings and style.
        return getString();
    }
}

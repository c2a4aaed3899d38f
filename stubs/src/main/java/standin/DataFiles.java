// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project: finds data files
// (data/<ns>/<folder>/...) in the class path's directories and jars, as a data pack loader would.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.resources.ResourceLocation;

public final class DataFiles {
    private DataFiles() {}

    /** One file found: its id (namespace and path without folder and suffix), where it came from, its bytes. */
    public record Found(ResourceLocation id, String source, byte[] content) {}

    /** Every {@code data/<ns>/<folder>/<path><suffix>} on the class path, in class path order. */
    public static List<Found> find(String folder, String suffix) {
        // Each class path root is scanned in turn and nothing is merged, so an id found under two
        // roots appears twice, once for each root, in the order of roots().
        List<Found> found = new ArrayList<>();
        for (Path root : roots()) {
            try {
                if (Files.isDirectory(root)) scanDirectory(root, folder, suffix, found);
                else if (Files.isRegularFile(root)) scanJar(root, folder, suffix, found);
            } catch (IOException e) {
                throw new UncheckedIOException("Could not scan " + root, e);
            }
        }
        return found;
    }

    /** Opens a class path resource (e.g. "data/mb/structures/worm/wwww.nbt"), or null when there is none. */
    public static InputStream open(String resource) {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        InputStream in = context == null ? null : context.getResourceAsStream(resource);
        return in != null ? in : DataFiles.class.getClassLoader().getResourceAsStream(resource);
    }

    /** The java.class.path entries plus the URLs of the context class loader chain. */
    private static Set<Path> roots() {
        Set<Path> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) roots.add(Paths.get(entry).toAbsolutePath().normalize());
        }
        for (ClassLoader cl = Thread.currentThread().getContextClassLoader(); cl != null; cl = cl.getParent()) {
            if (!(cl instanceof URLClassLoader ucl)) continue;
            for (URL url : ucl.getURLs()) {
                if (!"file".equals(url.getProtocol())) continue;
                try {
                    roots.add(Paths.get(url.toURI()).toAbsolutePath().normalize());
                } catch (URISyntaxException | IllegalArgumentException ignored) {
                    // not a plain file URL
                }
            }
        }
        return roots;
    }

    private static Found match(String name, String folder, String suffix, String source, byte[] content) {
        // data/<ns>/<folder>/<path><suffix>
        if (!name.startsWith("data/") || !name.endsWith(suffix)) return null;
        String rest = name.substring(5);
        int slash = rest.indexOf('/');
        if (slash <= 0) return null;
        String ns = rest.substring(0, slash);
        String prefix = folder + "/";
        String inner = rest.substring(slash + 1);
        if (!inner.startsWith(prefix)) return null;
        String path = inner.substring(prefix.length(), inner.length() - suffix.length());
        if (path.isEmpty()) return null;
        return new Found(new ResourceLocation(ns, path), source, content);
    }

    private static void scanDirectory(Path root, String folder, String suffix, List<Found> out) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(Files::isRegularFile).sorted().toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '/');
            if (match(name, folder, suffix, "", null) == null) continue;
            out.add(match(name, folder, suffix, file.toString(), Files.readAllBytes(file)));
        }
    }

    private static void scanJar(Path jar, String folder, String suffix, List<Found> out) throws IOException {
        if (!jar.toString().endsWith(".jar") && !jar.toString().endsWith(".zip")) return;
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            List<? extends ZipEntry> entries = zip.stream().filter(e -> !e.isDirectory())
                    .sorted((a, b) -> a.getName().compareTo(b.getName())).toList();
            for (ZipEntry entry : entries) {
                if (match(entry.getName(), folder, suffix, "", null) == null) continue;
                try (InputStream in = zip.getInputStream(entry)) {
                    out.add(match(entry.getName(), folder, suffix, jar + "!/" + entry.getName(), in.readAllBytes()));
                }
            }
        }
    }
}

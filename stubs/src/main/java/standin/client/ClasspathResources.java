// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package standin.client;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/** The client's resources: files under assets/&lt;namespace&gt;/ on the class path (mod jar and host). */
public final class ClasspathResources implements ResourceManager {
    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ClasspathResources.class.getClassLoader();
        // Only the class path is searched, with no resource pack layering.
        URL url = loader.getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return url == null ? Optional.empty() : Optional.of(new Resource(url));
    }
}

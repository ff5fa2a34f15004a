// Stand-in for Minecraft's SimpleJsonResourceReloadListener (not the real game). reload reads every
// data/<ns>/<directory>/**/*.json of each pack folder, keyed <ns>:<path below the directory
// without .json>; a later pack replaces an earlier one's file, and a file that is not JSON is
// logged and skipped. Then m_5787_ gets the whole map.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * The game reads zipped or folder packs through a ResourceManager; this stub walks plain folders
 * only.
 */
public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profiler);

    private static List<Path> list(Path folder) throws IOException {
        if (!Files.isDirectory(folder)) return List.of();
        try (Stream<Path> paths = Files.list(folder)) {
            return paths.sorted().toList();
        }
    }

    public void reload(Path packFolders) {
        Map<ResourceLocation, JsonElement> jsons = new HashMap<>();
        try {
            for (Path pack : list(packFolders)) {
                for (Path namespace : list(pack.resolve("data"))) {
                    Path root = namespace.resolve(directory);
                    if (!Files.isDirectory(root)) continue;
                    List<Path> files;
                    try (Stream<Path> walk = Files.walk(root)) {
                        files = walk.filter(p -> p.toString().endsWith(".json")).sorted().toList();
                    }
                    for (Path file : files) {
                        String path = root.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(namespace.getFileName().toString(), path.substring(0, path.length() - 5));
                        try (Reader reader = Files.newBufferedReader(file)) {
                            JsonElement json = gson.fromJson(reader, JsonElement.class);
                            if (json != null) jsons.put(id, json);
                        } catch (JsonParseException e) {
                            // The game logs this through its logger, not standard error.
                            System.err.println("Couldn't parse data file " + id + " from " + file + ": " + e.getMessage());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The game passes its resource manager and profiler here; this stub passes null for both.
        m_5787_(jsons, null, null);
    }
}

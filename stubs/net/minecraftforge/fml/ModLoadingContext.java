// Stand-in for Forge's ModLoadingContext (not the real Forge). registerConfig reads
// <game dir>/config/<modid>-<common|client>.toml with NightConfig when that file exists.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String modId = "minecraft";
    private Path gameDir = Path.of(".");

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Set by the loading host before it builds a mod's class. */
    public void setActive(String modId, Path gameDir) {
        this.modId = modId;
        this.gameDir = gameDir;
    }

    /**
     * A missing file is skipped and none is written, while Forge creates it with the spec's
     * defaults.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        if (!Files.isRegularFile(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            spec.load(new TomlParser().parse(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

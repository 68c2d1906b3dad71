/*
 * Checks VoxelMenuConfig's file round trip on a temporary file. Constructing it writes the
 * defaults when the file is missing. toggleOption and setProperty are persisted, so a new instance
 * reads them back. A file that holds only some keys keeps the defaults for the rest.
 */
package com.evterex.voxelmenu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class VoxelMenuConfigTest {
    @Test
    void defaultsAreWrittenAndChangesReloaded() throws Exception {
        File file = new File(Files.createTempDirectory("voxelmenu").toFile(), "voxelmenu.properties");
        VoxelMenuConfig config = new VoxelMenuConfig(file);
        assertTrue(file.exists(), "a missing file is written with the defaults");
        assertTrue(config.getBoolProperty(VoxelMenuConfig.SHOWTPONMENU));
        assertFalse(config.getBoolProperty(VoxelMenuConfig.HIMOTION));

        // Flips the default true to false. The reloaded instance sees this with no explicit save
        // in between.
        config.toggleOption(VoxelMenuConfig.SHOWTPONMENU);
        config.setProperty(VoxelMenuConfig.ENABLED_TRANSITIONS, "tiles1");
        VoxelMenuConfig reloaded = new VoxelMenuConfig(file);
        assertFalse(reloaded.getBoolProperty(VoxelMenuConfig.SHOWTPONMENU));
        assertEquals("tiles1", reloaded.getStringProperty(VoxelMenuConfig.ENABLED_TRANSITIONS));

        // Overwrites the whole file with a single key, dropping everything written before.
        Files.write(file.toPath(), "transitions=false\n".getBytes());
        VoxelMenuConfig partial = new VoxelMenuConfig(file);
        assertFalse(partial.getBoolProperty(VoxelMenuConfig.TRANSITIONS));
        assertTrue(partial.getBoolProperty(VoxelMenuConfig.USEPRETTYTPSCREEN), "a key missing from the file keeps its default");
    }
}

package com.evterex.voxelplayer;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PayloadTest {
    @Test
    void gettersClampScalesAndReadAttireBits() {
        VoxelPlayerReplicationPayload p = new VoxelPlayerReplicationPayload("a", 0.1F, 1.2F, 3F, 1);
        assertEquals(0.2F, p.getWidthScale(0.2F, 1.8F));
        assertEquals(1.2F, p.getHeightScale(0.2F, 1.8F));
        assertEquals(1.5F, p.getDepthScale(0.2F, 1.5F));
        assertTrue(p.getHasAttire(1), "bit 0 is the hat");
        assertFalse(p.getHasAttire(2));
    }
}

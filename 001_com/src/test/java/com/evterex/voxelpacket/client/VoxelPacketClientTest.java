package com.evterex.voxelpacket.client;

import static org.junit.jupiter.api.Assertions.*;

import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.VoxelPacket;
import com.evterex.voxelpacket.common.interfaces.*;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class VoxelPacketClientTest {
    final List<Object> got = new ArrayList<Object>();

    /** Takes Strings only; casting other data fails. */
    final IVoxelPacketEncoder strings = new IVoxelPacketEncoder() {
        public int getDataTypeID() { return 1; }
        public byte[] encode(Object data) { return ((String) data).getBytes(); }
        public Object decode(ByteBuffer bytes) { return new String(bytes.array()); }
    };

    /** Records data; a cast failure is recorded as the exception. */
    final IVoxelMessageSubscriber subscriber = new IVoxelMessageSubscriber() {
        public void receiveMessage(IVoxelMessagePublisher p, VoxelMessage m) { got.add((String) m.data()); }
        public void receiveMessageClassCastFailure(IVoxelMessagePublisher p, VoxelMessage m, ClassCastException ex) { got.add(ex); }
    };

    @Test
    void encoderChosenByDataAndMessagesRoundTrip() throws Exception {
        VoxelPacketClient client = new VoxelPacketClient();
        assertTrue(client.registerEncoder(strings));
        assertFalse(client.registerEncoder(strings), "one encoder per data type");
        assertEquals(1, client.createPacket("A", "hi").dataType);
        assertEquals(VoxelPacket.SERIALIZED, client.createPacket("A", 5).dataType, "other data is serialized");
        client.subscribe(subscriber, "A");
        client.onCustomPayload(VoxelPacket.CHANNEL, 0, client.createPacket("A", "hi").toBytes());
        client.onCustomPayload(VoxelPacket.CHANNEL, 0, client.createPacket("A", 5).toBytes());
        assertEquals("hi", got.get(0));
        assertTrue(got.get(1) instanceof ClassCastException, "wrong data type reaches the failure call");
    }

    @Test
    void subscribersGetTheirShortCodesOnly() throws Exception {
        VoxelPacketClient client = new VoxelPacketClient();
        client.subscribe(subscriber, "A");
        client.handleVoxelPacket(client.createPacket("B", "b"));
        client.handleVoxelPacket(client.createPacket("A", "a"));
        assertEquals(1, got.size());
        assertEquals("a", got.get(0));
    }
}

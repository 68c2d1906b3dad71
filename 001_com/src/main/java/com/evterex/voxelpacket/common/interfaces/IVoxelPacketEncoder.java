package com.evterex.voxelpacket.common.interfaces;

import java.nio.ByteBuffer;

/**
 * Converts one data type to and from bytes. getDataTypeID ties each encoder to its type, and
 * IVoxelPacketHandler.getEncoder looks encoders up by that ID.
 */
public interface IVoxelPacketEncoder
{
    /**
     * Return the "dataType" id that this encoder handles.
     * 
     * @return Datatype whose data we can handle
     */
    public abstract int getDataTypeID();
    
    /**
     * Encode the data inside the supplied object and return it as a byte array
     * 
     * @param data
     *            Data object to encode
     * @return Encoded data
     */
    public abstract byte[] encode(Object data);
    
    /**
     * Attempt to convert a buffer of bytes into an object
     * 
     * @param bytes
     *            Incoming data
     * @return Decoded object
     */
    public abstract Object decode(ByteBuffer bytes);
}

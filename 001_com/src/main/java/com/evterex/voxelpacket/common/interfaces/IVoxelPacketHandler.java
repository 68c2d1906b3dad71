package com.evterex.voxelpacket.common.interfaces;

import com.evterex.voxelpacket.common.VoxelPacket;

/**
 * Interface for a VoxelPacket handling object.
 */
public interface IVoxelPacketHandler
{
    /**
     * Handle the supplied voxel packet
     * 
     * @param packet
     *            VoxelPacket to handle
     */
    public abstract void handleVoxelPacket(VoxelPacket packet);
    
    /**
     * Register an encoder delegate with this object.
     * 
     * @param encoder
     *            Encoder delegate to register
     * @return boolean success flag
     */
    public abstract boolean registerEncoder(IVoxelPacketEncoder encoder);
    
    /**
     * Get a registered {@link IVoxelPacketEncoder} object for the specified data type.
     * 
     * @param dataTypeID
     *            Data type ID to get an encoder object for
     * @return packetEncoder An IVoxelPacketEncoder or null if none is available
     */
    public abstract IVoxelPacketEncoder getEncoder(int dataTypeID);
    
    /**
     * Get a registered {@link IVoxelPacketEncoder} object suitable for the supplied data object.
     * 
     * @param data
     *            Data object to get a compatible encoder for
     * @return packetEncoder An IVoxelPacketEncoder or null if none is available
     */
    public abstract IVoxelPacketEncoder getEncoder(Object data);
}

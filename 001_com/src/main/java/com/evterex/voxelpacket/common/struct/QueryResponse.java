package com.evterex.voxelpacket.common.struct;

import java.io.Serializable;

/**
 * VoxelPacket server system generic response structure. Implements {@link Serializable} and can therefore be passed across networks as long as the {@link #data()} data is serializable.
 * 
 */
public class QueryResponse implements Serializable
{
    /**
     * Fixed so serialized responses stay readable. Changing it makes instances written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -8315618453016340417L;
    /**
     * Response code from the query
     */
    public String responseCode;
    /**
     * Response data from the query
     */
    public Object responseData;
    
    /**
     * Private, so every caller must supply a response code and data through the public
     * constructor.
     */
    @SuppressWarnings("unused")
	private QueryResponse()
    {
        
    }
    
    /**
     * Create a new query response with the specified response code and data object
     * 
     * @param responseCode
     *            Query response code
     * @param responseData
     *            Query response data
     */
    public QueryResponse(String responseCode, Object responseData)
    {
        // Both values are stored as given. Null is not rejected.
        this.responseCode = responseCode;
        this.responseData = responseData;
    }
    
    /**
     * Convenience method to return the response data
     * 
     * @return The {@link #responseData} object
     */
    public Object data()
    {
        return this.responseData;
    }
    
}

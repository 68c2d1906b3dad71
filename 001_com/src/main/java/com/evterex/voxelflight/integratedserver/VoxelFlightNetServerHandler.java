/*
 * Server-side packet handler that changes how two packet types are processed for the player held
 * in c. An ek packet's f() value is copied straight into c.ce.b. An ee packet goes to handleNoclip
 * when c.Z is true, and to the superclass handler otherwise. handleNoclip reads and writes the
 * superclass's private hasMoved, lastPosX, lastPosY and lastPosZ through the reflection helpers,
 * so those fields are state shared with the base handler's own logic. Each applied movement ends
 * by passing c to mcServer.ad().d(...).
 */
package com.evterex.voxelflight.integratedserver;

import java.lang.reflect.Field;

import net.minecraft.server.MinecraftServer;

import unnamed.cg;
import unnamed.ee;
import unnamed.ek;
import unnamed.iz;
import unnamed.jc;
import unnamed.jh;

public class VoxelFlightNetServerHandler extends jh {
	/**
	 * Keeps the server given to super so handleNoclip can call a(...), ad() and al() on it.
	 */
	private MinecraftServer mcServer;

    public VoxelFlightNetServerHandler(MinecraftServer par1MinecraftServer, cg par2NetworkManager, jc par3EntityPlayerMP) {
        super(par1MinecraftServer, par2NetworkManager, par3EntityPlayerMP);
        this.mcServer = par1MinecraftServer;
        // c is set to the same player object that was passed to super, and all later code reads
        // the player through c.
        this.c = par3EntityPlayerMP;
    }
    
    @Override
    public void a(ek par1Packet202PlayerAbilities) {
        // The value is taken from the packet without any check.
        this.c.ce.b = par1Packet202PlayerAbilities.f();
    }

    @Override
    public void a(ee par1Packet10Flying) {
        if (this.c.Z) {
            handleNoclip(par1Packet10Flying);
        } else {
            super.a(par1Packet10Flying);
        }
    }
    
    public void handleNoclip(ee par1Packet10Flying)
    {
        // get the current world the client is in
        iz currentWorld = this.mcServer.a(this.c.ar);
        
        // Returns before any state is read or written while c.j is true.
        if (this.c.j) return;
        
        // While hasMoved is false, it only turns true when the packet's a and c exactly equal
        // lastPosX and lastPosZ and b is within 0.1 of lastPosY. For example dy = 0.05 gives dy*dy
        // = 0.0025 and sets it, while dy = 0.2 gives 0.04 and does not. Until it is set, nothing
        // below runs.
        if (!getBoolField("hasMoved"))
        {
            double dy = par1Packet10Flying.b - getDoubleField("lastPosY");

            if (par1Packet10Flying.a == getDoubleField("lastPosX") && dy * dy < 0.01D && par1Packet10Flying.c == getDoubleField("lastPosZ"))
            {
            	setBoolField("hasMoved", true);
            }
        }

        if (getBoolField("hasMoved")) {
            // With c.o present, the position stays at c's current u, v, w. Only rotation (when i
            // is set) and horizontal motion (when h is set and b and d both equal -999.0) come
            // from the packet.
            if (this.c.o != null) {
                float yaw = this.c.A;
                float pitch = this.c.B;
                this.c.o.U();
                double x = this.c.u;
                double y = this.c.v;
                double z = this.c.w;
                double motionX = 0.0D;
                double motionZ = 0.0D;

                if (par1Packet10Flying.i) {
                    yaw = par1Packet10Flying.e;
                    pitch = par1Packet10Flying.f;
                }

                if (par1Packet10Flying.h && par1Packet10Flying.b == -999.0D && par1Packet10Flying.d == -999.0D) {
                    // Motion components above 1.0 in magnitude disconnect the player through
                    // c("Nope!") before anything is applied.
                    if (Math.abs(par1Packet10Flying.a) > 1.0D || Math.abs(par1Packet10Flying.c) > 1.0D) {
                        System.err.println(this.c.bS + " was caught trying to crash the server with an invalid position.");
                        this.c("Nope!");
                        return;
                    }
                    motionX = par1Packet10Flying.a;
                    motionZ = par1Packet10Flying.c;
                }

                this.c.F = par1Packet10Flying.g;
                this.c.g();
                this.c.d(motionX, 0.0D, motionZ);
                this.c.a(x, y, z, yaw, pitch);
                this.c.x = motionX;
                this.c.z = motionZ;
                
                if (this.c.o != null) {
                    currentWorld.b(this.c.o, true);
                }
                if (this.c.o != null) {
                    this.c.o.U();
                }
                this.mcServer.ad().d(this.c);
                
                // The last-position fields follow c after the move, so the next packet's hasMoved
                // check compares against this point.
                setDoubleField("lastPosX", this.c.u);
                setDoubleField("lastPosY", this.c.v);
                setDoubleField("lastPosZ", this.c.w);
                
                currentWorld.g(this.c);
                return;
            }

            // When c.bz() is true, the packet's position is ignored and c is put back at the
            // stored last position with its current rotation.
            if (this.c.bz()) {

            	// move player
                this.c.g();
                this.c.a(getDoubleField("lastPosX"), getDoubleField("lastPosY"), getDoubleField("lastPosZ"), this.c.A, this.c.B);
                
                currentWorld.g(this.c);
                return;
            }

            // prevY is captured before any move so the final c.b(...) call receives the vertical
            // change this packet caused.
            double prevY = this.c.v;
            // The last position is recorded before the packet is applied, and the a(...) call
            // further down snaps c to it first.
            setDoubleField("lastPosX", this.c.u);
            setDoubleField("lastPosY", this.c.v);
            setDoubleField("lastPosZ", this.c.w);
            double x = this.c.u;
            double y = this.c.v;
            double z = this.c.w;
            float yaw = this.c.A;
            float pitch = this.c.B;

            // Clearing h stops the -999.0 values from being used as coordinates below.
            if (par1Packet10Flying.h && par1Packet10Flying.b == -999.0D && par1Packet10Flying.d == -999.0D) {
                par1Packet10Flying.h = false;
            }

            if (par1Packet10Flying.h) {
                x = par1Packet10Flying.a;
                y = par1Packet10Flying.b;
                z = par1Packet10Flying.c;
                // Stance is d minus b and must lie between 0.1 and 1.65 unless c.bz() is true. For
                // example d = 65.62 and b = 64.0 gives 1.62, which passes. A value outside that
                // range disconnects the player and is logged through al().
                double stance = par1Packet10Flying.d - par1Packet10Flying.b;

                if (!this.c.bz() && (stance > 1.65D || stance < 0.1D)) {
                	this.c("Illegal stance");
                    this.mcServer.al().b(this.c.bS + " had an illegal stance: " + stance);
                    return;
                }

                // An a or c coordinate beyond ±3.2E7 disconnects the player.
                if (Math.abs(par1Packet10Flying.a) > 3.2E7D || Math.abs(par1Packet10Flying.c) > 3.2E7D) {
                    this.c("Illegal position");
                    return;
                }
            }

            if (par1Packet10Flying.i) {
                yaw = par1Packet10Flying.e;
                pitch = par1Packet10Flying.f;
            }

            this.c.g();
            this.c.X = 0.0F;
            this.c.a(getDoubleField("lastPosX"), getDoubleField("lastPosY"), getDoubleField("lastPosZ"), yaw, pitch);

            if (!getBoolField("hasMoved")) {
                return;
            }

            // Deltas run from the snapped position to the packet target. For example, c at (10,
            // 64, 10) and a packet at (10.5, 64, 10) gives dx = 0.5 and dy = dz = 0.
            double dx = x - this.c.u;
            double dy = y - this.c.v;
            double dz = z - this.c.w;

            // When c.F is true, the packet's g is false and the move goes upward, j(0.2F) is
            // called before moving.
            if (this.c.F && !par1Packet10Flying.g && dy > 0.0D) {
                this.c.j(0.2F);
            }

            this.c.d(dx, dy, dz);
            this.c.F = par1Packet10Flying.g;

            // After d(...) and j(...) with the same deltas, a(...) is called with the packet's own
            // target coordinates and rotation.
            this.c.j(dx, dy, dz);
            this.c.a(x, y, z, yaw, pitch);
            this.c.F = par1Packet10Flying.g;
            this.mcServer.ad().d(this.c);
            this.c.b(this.c.v - prevY, par1Packet10Flying.g);
        }
    }

    // reflective access to private fields of the base handler
    private boolean getBoolField(String fieldName)
    {
        // Looks the field up on jh by name on every call. Any exception is printed and false is
        // returned, so hasMoved reads as false if the lookup fails.
        try {
            Field field = jh.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getBoolean(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    private void setBoolField(String fieldName, boolean value)
    {
        try {
            // On failure the stack trace is printed and the field is left unchanged.
            Field field = jh.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.setBoolean(this, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private double getDoubleField(String fieldName)
    {
        // On failure 0.0 is returned, so a failed lastPos lookup reads as the origin.
        try {
            Field field = jh.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getDouble(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0.0D;
        }
    }

    private void setDoubleField(String fieldName, double value)
    {
        try {
            Field field = jh.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.setDouble(this, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private float getFloatField(String fieldName)
    {
        try {
            Field field = jh.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getFloat(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0.0F;
        }
    }

    private void setFloatField(String fieldName, float value)
    {
        try {
            Field field = jh.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.setFloat(this, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

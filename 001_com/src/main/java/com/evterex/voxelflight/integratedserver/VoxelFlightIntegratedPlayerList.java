/*
 * Player list for the integrated server. It creates EntityPlayerMPFlying instances for logins and
 * respawns and sends Packet1Login on connect. a(cg,jc) reads the player's saved tag, places the
 * player in its world, and sends login, spawn and state packets through a
 * VoxelFlightNetServerHandler. It then announces the join and remounts any saved riding entity.
 * The game type passed to a(aaj) is remembered in gameType and applied to any player who has no
 * other player to copy from.
 */
package com.evterex.voxelflight.integratedserver;

import com.evterex.voxelflight.hooks.Packet1Login;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.server.MinecraftServer;

import unnamed.a;
import unnamed.aab;
import unnamed.aaj;
import unnamed.bjf;
import unnamed.bjg;
import unnamed.bs;
import unnamed.cg;
import unnamed.cw;
import unnamed.dp;
import unnamed.ek;
import unnamed.er;
import unnamed.eu;
import unnamed.fa;
import unnamed.fg;
import unnamed.fh;
import unnamed.fq;
import unnamed.ir;
import unnamed.iz;
import unnamed.jc;
import unnamed.jd;
import unnamed.jh;
import unnamed.ml;
import unnamed.mp;
import unnamed.mv;
import unnamed.sq;
import unnamed.t;

public class VoxelFlightIntegratedPlayerList extends bjf
{
	private final MinecraftServer mcServer;
	/**
	 * Null until a(aaj) is called. While it is null, setPlayerGameTypeBasedOnOther skips the
	 * assignment from it.
	 */
	private aaj gameType;


	public VoxelFlightIntegratedPlayerList(bjg par1Server)
	{
		super(par1Server);

		// The same server object, stored with the wider MinecraftServer type.
		mcServer = par1Server;
	}


	/*## VANILLA : a(cg,jc) -> initializeConnectionToPlayer(cg,jc) [MCPBOT]*/
	@Override
	public void a(cg netManager, jc player)
	{
		// saved player data, used below to restore riding
		bs playerTag = this.a(player);

		player.a(mcServer.a(player.ar));
		
		player.c.a((iz) player.q);
		
		
		/*VANILLA : c() -> getNetworkAddress() [MCP/SRG]*/
		String address = "local";
		
		// Stays "local" when the manager returns no address, so the log line shows no null there.
		if(netManager.c() != null)
			address = netManager.c().toString();

		
		this.mcServer.al().a(player.bS + "[" + address + "] logged in with entity id " + player.k + " at (" + player.u + ", " + player.v + ", " + player.w + ")");
		iz world = this.mcServer.a(player.ar);
		/*VANILLA : J() -> getSpawnPoint() [MCP/SRG]*/
		final t spawnPoint = world.J();
		// Passing null makes the stored gameType, when set, the source of this player's game type.
		this.setPlayerGameTypeBasedOnOther(player, null, world);
		
		// The packets below go out through this handler, which is registered with the server
		// through ae().a only after the join message and position.
		jh netHandler = new VoxelFlightNetServerHandler(this.mcServer, netManager, player);
		
		netHandler.b(new Packet1Login(player.k, world.M().u(), player.c.b(), world.M().t(), world.t.h, world.r_2, world.Q(), this.l()));
		netHandler.b(new fg(spawnPoint.a, spawnPoint.b, spawnPoint.c));
		netHandler.b(new ek(player.ce));
		netHandler.b(new eu(player.bK.c));
	    
		this.a(world.W(), player);
		
		this.b(player, world);
		
		
		this.a(new cw(a.YELLOW + player.ax() + a.YELLOW + " joined the game."));
		
		this.c(player);
		
		
		netHandler.a(player.u, player.v, player.w, player.A, player.B);
		this.mcServer.ae().a(netHandler);
		
		
		netHandler.b(new fh(world.H(), world.I()));
		if(this.mcServer.Q().length() > 0)
			player.a(this.mcServer.Q(), this.mcServer.S());

		
		/*VANILLA : bC() -> getActivePotionEffects() [MCP/SRG]*/
		Iterator iterator = player.bC().iterator();
		
		// Sends one packet per active potion effect, each tagged with the player's entity id k.
		while(iterator.hasNext())
		{
			ml potioneffect = (ml)iterator.next();
			netHandler.b(new fq(player.k, potioneffect));
		}
		
		
		player.d_();

		// remount the entity the player was riding
		if(playerTag != null && playerTag.b("Riding"))
		{
			// The ridden entity is rebuilt from the saved "Riding" tag. Its p flag is raised while
			// it is added to the world and mounted, then cleared. A null result skips remounting.
			mp entity = mv.a(playerTag.l("Riding"), world);
			if(entity != null)
			{
				entity.p = true;
				world.d(entity);
				player.a(entity);
				entity.p = false;
			}
		}
	}


	/*## VANILLA : a(aaj) -> setGameType(aaj) [MCP/SRG]*/
	@Override
	public void a(aaj par1EnumGameType)
	{
		this.gameType = par1EnumGameType;
		
		super.a(par1EnumGameType);
	}


	/**
	 * Copies the type from otherPlayer when one is given, otherwise from gameType when set. The
	 * final call on c runs in every case, including when neither source applied.
	 */
	private void setPlayerGameTypeBasedOnOther(jc playerEntity, jc otherPlayer, aab world)
	{
		if (otherPlayer != null)
			playerEntity.c.a(otherPlayer.c.b());
		else if (this.gameType != null)
			playerEntity.c.a(this.gameType);

		playerEntity.c.b(world.M().r());
	}


	/*## VANILLA : a(String) -> getPlayerInstance(String) [MCP/SRG]*/
	@Override
	public jc a(String par1Str)
	{
		ArrayList arraylist = new ArrayList();

		// Names match case-insensitively. Every matching existing player gets the "logged in from
		// another location" message, and a new EntityPlayerMPFlying in world a(0) is still
		// returned.
		for (int i = 0; i < this.a_2.size(); ++i)
		{
			jc entityplayermp = (jc)this.a_2.get(i);

			if (entityplayermp.bS.equalsIgnoreCase(par1Str))
				arraylist.add(entityplayermp);
		}

		Iterator iterator = arraylist.iterator();

		while (iterator.hasNext())
		{
			jc entityplayermp2 = (jc)iterator.next();
			entityplayermp2.a.c("You logged in from another location");
		}

		jd interactionManager;

		// M() selects an ir or a jd manager, both bound to world a(0).
		if (this.mcServer.M())
			interactionManager = new ir(this.mcServer.a(0));
		else
			interactionManager = new jd(this.mcServer.a(0));

		return new EntityPlayerMPFlying(this.mcServer, this.mcServer.a(0), par1Str, interactionManager);
	}


	/*## VANILLA : a(jc,int,boolean) -> respawnPlayer(jc,int,boolean) [MCP/SRG]*/
	@Override
	public jc a(jc par1EntityPlayerMP, int par2, boolean par3)
	{
		// Removes the old player from its world's structures and from a_2 before the replacement
		// is built.
		par1EntityPlayerMP.o().q().a(par1EntityPlayerMP);
		par1EntityPlayerMP.o().q().b(par1EntityPlayerMP);
		par1EntityPlayerMP.o().s().c(par1EntityPlayerMP);
		this.a_2.remove(par1EntityPlayerMP);
		this.mcServer.a(par1EntityPlayerMP.ar).f(par1EntityPlayerMP);
		
		/*VANILLA : ck() -> getBedLocation() [MCP/SRG]*/
		t bedLocation = par1EntityPlayerMP.ck();
		
		/*VANILLA : cl() -> isSpawnForced() [MCP/SRG]*/
		boolean spawnForced = par1EntityPlayerMP.cl();
		
		// The dimension is switched first, so the manager, world and new player below all use
		// par2.
		par1EntityPlayerMP.ar = par2;
		jd interactionManager;

		if (this.mcServer.M())
			interactionManager = new ir(this.mcServer.a(par1EntityPlayerMP.ar));
		else
			interactionManager = new jd(this.mcServer.a(par1EntityPlayerMP.ar));

		jc newPlayer = new EntityPlayerMPFlying(this.mcServer, this.mcServer.a(par1EntityPlayerMP.ar), par1EntityPlayerMP.bS, interactionManager);
		newPlayer.a = par1EntityPlayerMP.a;

		// Copies state from the old player with par3 passed through. The entity id and the field a
		// are then taken from the old player too.
		newPlayer.a(par1EntityPlayerMP, par3);
		/*VANILLA : k -> entityId [MCP/SRG]*/
		newPlayer.k = par1EntityPlayerMP.k;
		iz world = this.mcServer.a(par1EntityPlayerMP.ar);

		this.setPlayerGameTypeBasedOnOther(newPlayer, par1EntityPlayerMP, world);
		t spawnLocation;

		// With no bed location, the player keeps its constructed position. If the bed yields no
		// spawn location, a dp(0, 0) packet is sent and the player is not moved.
		if (bedLocation != null)
		{
			spawnLocation = sq.a(this.mcServer.a(par1EntityPlayerMP.ar), bedLocation, spawnForced);

			if (spawnLocation != null)
			{
				newPlayer.b(spawnLocation.a + 0.5F, spawnLocation.b + 0.1F, spawnLocation.c + 0.5F, 0.0F, 0.0F);
				newPlayer.a(bedLocation, spawnForced);
			}
			else
				newPlayer.a.b(new dp(0, 0));
		}

		// Shifting right by 4 turns block coordinates into chunk coordinates. For example, x = 37
		// gives 2 and x = -5 gives -1, because the shift is arithmetic.
		world.b_3.c((int)newPlayer.u >> 4, (int)newPlayer.w >> 4);

		// move the player up until there are no colliding boxes
		while (!world.a(newPlayer, newPlayer.E).isEmpty())
			newPlayer.b(newPlayer.u, newPlayer.v + 1.0D, newPlayer.w);

		// This packet goes out before the position, spawn point and fa packets that follow.
		newPlayer.a.b(new er(
				newPlayer.ar, 
				(byte)newPlayer.q.r_2, 
				newPlayer.q.M().u(), 
				newPlayer.q.Q(), 
				newPlayer.c.b()
				));
		/*VANILLA : J() -> getSpawnPoint() [MCP/SRG]*/
		spawnLocation = world.J();
		newPlayer.a.a(newPlayer.u, newPlayer.v, newPlayer.w, newPlayer.A, newPlayer.B);
		newPlayer.a.b(new fg(spawnLocation.a, spawnLocation.b, spawnLocation.c));
		newPlayer.a.b(new fa(newPlayer.ch, newPlayer.cg, newPlayer.cf));

		// The new player joins the world and a_2 only after every packet above has been sent.
		this.b(newPlayer, world);
		
		world.s().a(newPlayer);
		world.d(newPlayer);
		this.a_2.add(newPlayer);
		newPlayer.d_();
		newPlayer.b(newPlayer.aX());
		return newPlayer;
	}
}

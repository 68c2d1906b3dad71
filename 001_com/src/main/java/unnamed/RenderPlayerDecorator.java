/*
 * Abstract decorator around a bht renderer that forwards most overridden calls to the wrapped
 * instance, so decorators can be stacked and each one overrides only the steps it changes. The
 * constructor pushes a reference to the newest decorator down through every decorator it wraps,
 * kept in lastDecorated. Two overrides run the inherited implementation on this object instead of
 * forwarding. The ng-based position call forwards first, then invokes the setupPlayerScale hook.
 */
package unnamed;

public abstract class RenderPlayerDecorator extends bht
{
    protected bht decoratedRenderPlayer;
    protected RenderPlayerDecorator lastDecorated;

    protected RenderPlayerDecorator(bht decoratedRenderPlayer)
    {
        this.decoratedRenderPlayer = decoratedRenderPlayer;
        // Wrapping B around A sets lastDecorated to B in both A and B.
        this.setLastDecorated(this);
    }

    protected void setLastDecorated(RenderPlayerDecorator aRenderPlayerDecorator)
    {
        lastDecorated = aRenderPlayerDecorator;

        // The recursion stops at the first wrapped renderer that is not a decorator.
        if (decoratedRenderPlayer instanceof RenderPlayerDecorator)
        {
            ((RenderPlayerDecorator) decoratedRenderPlayer).setLastDecorated(aRenderPlayerDecorator);
        }
    }

    @Override
    protected void a(sq par1EntityLiving)
    {
        decoratedRenderPlayer.a(par1EntityLiving);
    }

    @Override
    protected int a(sq par1EntityLiving, int par2, float par3)
    {
        return decoratedRenderPlayer.a(par1EntityLiving, par2, par3);
    }

    @Override
    protected void b(sq par1EntityLiving, int par2, float par3)
    {
        decoratedRenderPlayer.b(par1EntityLiving, par2, par3);
    }

    @Override
    public void a(sq par1EntityLiving, double par2, double par4, double par6, float par8, float par9)
    {
        // This call is not forwarded; it runs the inherited bht code on this object.
        super.a(par1EntityLiving, par2, par4, par6, par8, par9);
    }

    @Override
    protected void a(sq par1EntityLiving, float par2)
    {
        decoratedRenderPlayer.a(par1EntityLiving, par2);
    }

    @Override
    protected void b(sq par1EntityLiving, float par2)
    {
        decoratedRenderPlayer.b(par1EntityLiving, par2);
    }

    @Override
    public void b(sq par1EntityLiving)
    {
        decoratedRenderPlayer.b(par1EntityLiving);
    }

    @Override
    protected void a(sq par1EntityLiving, double par2, double par4, double par6)
    {
        decoratedRenderPlayer.a(par1EntityLiving, par2, par4, par6);
    }

    @Override
    protected void a(sq par1EntityLiving, float par2, float par3, float par4)
    {
        decoratedRenderPlayer.a(par1EntityLiving, par2, par3, par4);
    }

    @Override
    protected void a(ng playerEntity, double par2, double par4, double par6)
    {
        decoratedRenderPlayer.a(playerEntity, par2, par4, par6);
        // Runs only after the wrapped renderer has finished, so subclass scaling is applied after
        // its work.
        setupPlayerScale(playerEntity);
    }

    /**
     * Empty by default; subclasses override it to apply their own scaling.
     */
    protected void setupPlayerScale(ng par1AbstractClientPlayer) {}

    @Override
    protected void a(ng playerEntity, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        // This call is not forwarded either; it runs the inherited bht code on this object.
        super.a(playerEntity, par2, par3, par4, par5, par6, par7);
    }
}

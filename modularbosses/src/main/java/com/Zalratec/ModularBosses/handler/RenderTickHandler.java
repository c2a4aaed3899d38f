/*
 * Client-side handler whose constructor caches the Minecraft client singleton in a field; both
 * EntityRenderer fields start out null.
 */
package com.Zalratec.ModularBosses.handler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderTickHandler
{

    private Minecraft mc;
    private EntityRenderer prevRenderer;
    private EntityRenderer renderer;
   

    public RenderTickHandler()
    {
    	
        mc = Minecraft.func_71410_x();
    }

}

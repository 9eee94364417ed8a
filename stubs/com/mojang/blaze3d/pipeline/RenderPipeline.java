// Stand-in for Minecraft's renderer (not rebuilt): names how something is drawn.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}

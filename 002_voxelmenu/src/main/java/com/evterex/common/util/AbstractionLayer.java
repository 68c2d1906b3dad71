/*
 * Binds a texture through the game's texture manager in one static call.
 */
package com.evterex.common.util;

import unnamed.bao;
import unnamed.bqx;

public class AbstractionLayer {
	public static void bindTexture(bqx texture) {
		bao.B().P().a(texture);
	}
}

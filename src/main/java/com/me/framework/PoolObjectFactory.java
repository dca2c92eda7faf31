/*
 * Creates new PoolObject instances for a pool to hand out and reuse.
 */
package com.me.framework;

public interface PoolObjectFactory {
	  public PoolObject createPoolObject();
	}

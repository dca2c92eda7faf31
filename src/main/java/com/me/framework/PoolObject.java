package com.me.framework;

/**
 * Implemented by objects that can be pooled and reused.
 */
public interface PoolObject {
	 public void finalizePoolObject();
	 /**
	  * GameObjectP zeroes its position and bounds here.
	  */
	 public void initializePoolObject();
}

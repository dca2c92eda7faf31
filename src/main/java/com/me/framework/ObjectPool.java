package com.me.framework;

import java.util.ArrayList;

/**
 * Hands out freed objects before making new ones, and keeps at most maxSize freed objects.
 */
public class ObjectPool {
	private final PoolObjectFactory factory;
	private final int maxSize;
	private final ArrayList<PoolObject> freeObjects = new ArrayList<PoolObject>();

	public ObjectPool(PoolObjectFactory factory, int maxSize) {
		this.factory = factory;
		this.maxSize = maxSize;
	}

	public PoolObject newObject() {
		PoolObject object = freeObjects.isEmpty() ? factory.createPoolObject()
				: freeObjects.remove(freeObjects.size() - 1);
		object.initializePoolObject();
		return object;
	}

	public void freeObject(PoolObject object) {
		object.finalizePoolObject();
		if (freeObjects.size() < maxSize)
			freeObjects.add(object);
	}
}

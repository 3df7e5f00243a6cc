package com.galtatia.AndroidAdmob;

/**
 * Runnable whose run method does nothing, so posting it has no effect.
 */
class InterstitialNoopRunnable implements Runnable {
	public void run() 
	{
	}
}

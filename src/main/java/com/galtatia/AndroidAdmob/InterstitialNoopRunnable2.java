package com.galtatia.AndroidAdmob;

/**
 * Runnable with an empty run method, so posting it has no effect.
 */
class InterstitialNoopRunnable2 implements Runnable
{
	public void run() 
	{
	}
}

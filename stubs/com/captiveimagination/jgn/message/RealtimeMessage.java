/*
 * Stand-in for com.captiveimagination.jgn.message.RealtimeMessage of the JGN networking library,
 * which is not available.
 */
package com.captiveimagination.jgn.message;

/**
 * A message of which only the newest per realtime id matters.
 */
public abstract class RealtimeMessage extends Message
{
	public abstract Object getRealtimeId();
}

/*
 * Stand-in for com.captiveimagination.jgn.message.PriorityMessage of the JGN networking library,
 * which is not available.
 */
package com.captiveimagination.jgn.message;

/**
 * A message that carries a priority.
 */
public abstract class PriorityMessage extends Message
{
	private byte priority;

	public void setPriority(byte priority)
	{
		this.priority = priority;
	}
}

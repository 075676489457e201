/*
 * Subclass of BaseHolder whose only constructor passes 1 to its superclass.
 */
package app.base;

import holder.BaseHolder;

public class DefaultHolder extends BaseHolder
{
	public DefaultHolder()
	{
		super(1);
	}
}

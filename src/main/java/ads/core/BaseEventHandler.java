/*
 * Abstract base that adds nothing beyond declaring AdEventListener.
 */
package ads.core;

public abstract class BaseEventHandler implements AdEventListener
{
}

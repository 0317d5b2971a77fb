/*
 * Shares one dispatcher that the factory builds from argument 0.
 */
package app.wrapper;

import dispatch.Dispatcher;

import factories.DispatcherFactory;

public abstract class Defaults {

    public static final Dispatcher DEFAULT = DispatcherFactory.create(0);
}

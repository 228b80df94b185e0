/*
 * Service builder that only holds the singleton component it came from; SingletonComponentImpl.c()
 * creates a new one on each call.
 */
package app.di;

import app.hilt.builders.ServiceBuilder;

public final class ServiceComponentBuilder implements ServiceBuilder {
  public final SingletonComponentImpl singletonComponent;

  public ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}

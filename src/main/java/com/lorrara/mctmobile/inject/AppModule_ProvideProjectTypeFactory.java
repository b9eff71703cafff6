/*
 * Supplies the ProjectType from AppModule without inputs, through one shared factory object.
 * ShopOrderRepositories_Factory consumes a ProjectType.
 */
package com.lorrara.mctmobile.inject;

import com.lorrara.android.cafeteria.projecttype.ProjectType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProjectTypeFactory implements Factory<ProjectType> {
  @Override
  public ProjectType get() {
    return provideProjectType();
  }

  public static AppModule_ProvideProjectTypeFactory create() {
    // Returns the single holder instance, which the JVM creates once when InstanceHolder is first
    // used.
    return InstanceHolder.INSTANCE;
  }

  public static ProjectType provideProjectType() {
    // The module is called on every get(), and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProjectType());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideProjectTypeFactory INSTANCE = new AppModule_ProvideProjectTypeFactory();
  }
}

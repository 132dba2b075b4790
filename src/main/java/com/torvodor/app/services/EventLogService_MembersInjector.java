/*
 * Dagger members injector for EventLogService. It keeps the database provider and, on each
 * injectMembers call, gets a database and assigns it to the service's package-private field
 * through injectMAppDatabase.
 */
package com.torvodor.app.services;

import com.torvodor.app.database.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventLogService_MembersInjector implements MembersInjector<EventLogService> {
  private final Provider<AppDatabase> mAppDatabaseProvider;

  public EventLogService_MembersInjector(Provider<AppDatabase> mAppDatabaseProvider) {
    this.mAppDatabaseProvider = mAppDatabaseProvider;
  }

  public static MembersInjector<EventLogService> create(Provider<AppDatabase> mAppDatabaseProvider) {
    return new EventLogService_MembersInjector(mAppDatabaseProvider);
  }

  @Override
  public void injectMembers(EventLogService instance) {
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
  }

  /**
   * Public and static, so the field can also be set without the provider.
   */
  public static void injectMAppDatabase(EventLogService instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }
}

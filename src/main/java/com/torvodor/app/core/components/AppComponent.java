/*
 * Declares the app-wide Dagger component: one singleton-scoped graph, built from ReleaseAppModule,
 * whose generated implementation supplies every inject method of the four graph interfaces it
 * extends.
 */
package com.torvodor.app.core.components;

import com.torvodor.app.core.graphs.AppGraph;
import com.torvodor.app.core.graphs.BaseActivityGraph;
import com.torvodor.app.core.graphs.BaseDialogFragmentGraph;
import com.torvodor.app.core.graphs.BaseFragmentGraph;
import com.torvodor.app.core.modules.ReleaseAppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ReleaseAppModule.class})
public interface AppComponent extends AppGraph, BaseActivityGraph, BaseFragmentGraph, BaseDialogFragmentGraph {}

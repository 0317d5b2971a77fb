/*
 * A coroutine body whose kind selects the work: kind 0 builds a fresh FlutterEngine in
 * ServiceController.fallbackEngine, adds the service, channel, event and state plugins, then runs
 * the "_service" Dart entry point, while other kinds only rethrow a failed resume value. i builds
 * a new task through j and runs m with Unit, returning Unit whatever m produced. j copies kind and
 * ignores its argument.
 */
package app.service;

import app.common.AppHolder;
import app.plugin.ChannelPlugin;
import app.plugin.EventPlugin;
import app.plugin.ServicePlugin;
import app.plugin.StatePlugin;
import com.zenvonor.client.Application;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceBootstrapTask extends fg.g_2 implements ng.p_2 {
   public final int kind;

   public ServiceBootstrapTask(int arity, dg.c_2 completion, int kind) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object i(Object argument, Object completion) {
      ServiceBootstrapTask task = (ServiceBootstrapTask)this.j((dg.c_2)completion, argument);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      task.m(unit);
      return unit;
   }

   @Override
   public final dg.c_2 j(dg.c_2 completion, Object argument) {
      return new ServiceBootstrapTask(2, completion, this.kind);
   }

   @Override
   public final Object m(Object result) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch(this.kind) {
         case 0:
            // throwOnFailure rethrows if the resume value holds a failure, so nothing is torn down
            // or built after a failed resume.
            ResultKt.throwOnFailure(result);
            // Releases any earlier engine first, so only the new one stays in fallbackEngine.
            FlutterEngine previous = ServiceController.fallbackEngine;
            if(previous != null) {
               previous.destroy();
            }

            Application application = (Application)AppHolder.application;
            // checkNotNull throws before any engine is created if AppHolder.application was never
            // set.
            Intrinsics.checkNotNull(application);
            PlatformViewsController platformViews = new PlatformViewsController();
            FlutterEngine engine = new FlutterEngine(application, null, platformViews, true, false);
            ServiceController.fallbackEngine = engine;
            PluginRegistry plugins = engine.getPlugins();
            if(plugins != null) {
               plugins.add(new ServicePlugin());
            }

            // fallbackEngine is read again before each plugin, so each registration goes to
            // whatever engine the field holds at that moment and is skipped if the field has
            // become null.
            engine = ServiceController.fallbackEngine;
            if(engine != null) {
               plugins = engine.getPlugins();
               if(plugins != null) {
                  plugins.add(new ChannelPlugin());
               }
            }

            engine = ServiceController.fallbackEngine;
            if(engine != null) {
               plugins = engine.getPlugins();
               if(plugins != null) {
                  plugins.add(new EventPlugin());
               }
            }

            engine = ServiceController.fallbackEngine;
            if(engine != null) {
               plugins = engine.getPlugins();
               if(plugins != null) {
                  plugins.add(new StatePlugin());
               }
            }

            String bundlePath = (String)((com.google.firebase.messaging.m_2)((me.c_2)a0.v0_2.A().b).d).c;
            // The entry point is the Dart function named "_service" in the bundle path read just
            // above; it runs only after all the plugins are added, so their channel handlers exist
            // when that Dart code starts, and null gives it no entry-point arguments.
            DartExecutor.DartEntrypoint entrypoint = new DartExecutor.DartEntrypoint(bundlePath, "_service");
            engine = ServiceController.fallbackEngine;
            if(engine != null) {
               DartExecutor executor = engine.getDartExecutor();
               if(executor != null) {
                  executor.executeDartEntrypoint(entrypoint, null);
               }
            }

            return unit;
         default:
            ResultKt.throwOnFailure(result);
            return unit;
      }
   }
}

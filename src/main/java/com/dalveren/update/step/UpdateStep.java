/*
 * Pipeline stage contract: handle transforms input; cancel stops work.
 */
package com.dalveren.update.step;

import com.dalveren.update.pipeline.UpdatePipeline;

public interface UpdateStep<I, O> {

  O handle(UpdatePipeline pipeline, I result);

  void cancel();
}

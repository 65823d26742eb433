package app.flow;

import java.util.Iterator;
import java.util.List;

import app.core2.Continuation;
import app.coroutines.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   /**
    * Public mutable fields that keep values on this object between calls; label starts at zero,
    * and each resumption ORs in its sign bit.
    */
   public PlanViewModel savedModel;
   public List items;
   public Iterator iterator;
   public List results;
   public Object result;
   public int label;
   public final PlanViewModel viewModel;

   public LoadContinuation(PlanViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resume value on this object before re-entering load.
      this.result = result;
      // flag this call as a resumption of the suspended load
      this.label |= Integer.MIN_VALUE;
      // Re-enters the static load with this object as its continuation argument and returns
      // whatever it returns.
      return PlanViewModel.load(this.viewModel, this);
   }
}

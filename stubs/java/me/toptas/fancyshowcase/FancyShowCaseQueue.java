// Stand-in for FancyShowCaseView (JitPack only, not served by the registry): me.toptas.fancyshowcase.FancyShowCaseQueue.
// Shows its coach marks one after another, each once the previous one is dismissed.
package me.toptas.fancyshowcase;

import java.util.ArrayDeque;
import java.util.Queue;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> queue = new ArrayDeque<>();

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void show() {
        FancyShowCaseView next = queue.poll();
        if (next != null) {
            next.setDismissListener(this::show);
            next.show();
        }
    }
}

package de.belsavo.itbmta.gui.tree;

/**
 * Stop watch that measures how long a test case is executed. It runs after
 * start, keeps its time while paused and goes on from there with the next
 * start; stop ends a run, keeping the time measured.
 */
public class SWTimer {

	private long msec;
	private long startedAt;
	private boolean running;
	private boolean paused;

	/**
	 * Starts the timer, or goes on after a pause or stop.
	 */
	public synchronized void start() {
		if (!running) {
			startedAt = System.currentTimeMillis();
			running = true;
			paused = false;
		}
	}

	/**
	 * Pauses a running timer.
	 */
	public synchronized void pause() {
		if (running) {
			msec = getMsecValue();
			running = false;
			paused = true;
		}
	}

	/**
	 * Stops the timer, keeping the time measured.
	 */
	public synchronized void stop() {
		pause();
		paused = false;
	}

	public synchronized boolean isRunning() {
		return running;
	}

	public synchronized boolean isPaused() {
		return paused;
	}

	/**
	 * @return the time measured in milliseconds, up to now while running
	 */
	public synchronized long getMsecValue() {
		return running ? msec + System.currentTimeMillis() - startedAt : msec;
	}
}

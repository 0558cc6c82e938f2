/*
 * Holds score counters: time and target values that SetTimeDone and SetDone reduce, a fail count,
 * and a rank in Position where 0 means not ranked.
 */
package com.app.trainyourbrain;

public class Score {
	private int MaxTime, MaxToDo, Fails;
	private boolean TimeAdded;
	public int Position; //for highscore only
	
	public Score(int TimeToDo, int ToDo) {
		this.MaxTime=TimeToDo;
		this.MaxToDo=ToDo;
		this.Fails=0;
		this.TimeAdded=false;
		Position=0;
	}
	
	public void SetDone(int Done){
		this.MaxToDo-=Done;
	}
	public void SetAbsoluteDone(int Done){
		this.MaxToDo=Done;
	}
	
	public void SetTimeDone(int Time){
		// Only the first call subtracts: 60 followed by SetTimeDone(20) gives 40, and a later
		// SetTimeDone(5) is ignored.
		if(this.TimeAdded==false){
			this.TimeAdded=true;
			this.MaxTime-=Time;
		}
	}
	
	public void SetAbsoluteTimeDone(int Time){
		this.MaxTime=Time;

	}
	public void SetFail(int Fails){
		this.Fails=Fails;
	}

	public int GetDone(){
		return this.MaxToDo;
	}
	
	public int GetTimeDone(){
		return this.MaxTime;
	}
	
	public int GetFail(){
		return this.Fails;
	}

}

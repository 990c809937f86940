/*
 * Builds libGDX stages at a fixed 960 by 640 size and handles the back and Escape keys through
 * static screen state. newMainStage records the screen id. On the home screen, its stage's keyDown
 * then shows the exit dialog, closes the information panel or dismisses home, depending on
 * child_Screen. Other code sets child_Screen through setChildScreen.
 */
package com.meltavik.actor;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.meltavik.screen.HomeScreen;
import com.meltavik.screen.Information;

public class Stages extends Stage{
	public static final int WIDTH =960;
	public static final int HEIGHT =640;
	public static final int SCR_HOME =1;
	public static final int SCR_PLAYGAME =3;
	private  static int id_Screen =-1;
	/**
	 * Starts at -1, equal to CHILD_NO_SCREEN.
	 */
	private static int child_Screen=-1;
	
	public static final int CHILD_INS =10;
	public static final int CHILD_DIALOG_PLAYER =11;
	public static final int CHILD_DIALOG_MAIN =12;
	public static final int CHILD_DIALOG_EXIT =13;
	
	public static final int CHILD_NO_SCREEN =-1;
	
	


	public Stages(float width, float height, boolean keepAspectRatio) {
		super(width, height, keepAspectRatio);
	}
	
	
	public static Stage newMainStage(final int idScreen){
		
		// Static: each call overwrites it, so earlier stages read the newest id.
		id_Screen=idScreen;

		Stage stage=new Stage(WIDTH, HEIGHT, false){
			@Override
			public boolean keyDown(int keyCode) {
				if(keyCode ==Keys.BACK || keyCode ==Keys.ESCAPE){
					
					System.out.println("ID_SCREEN: "+id_Screen);
					System.out.println("IDSCREEN: "+idScreen);
					switch (id_Screen) {
					case SCR_HOME:
						if(child_Screen ==CHILD_NO_SCREEN)
						{
							HomeScreen.getInstance().ShowDialogExit();
										
						}else if(child_Screen ==CHILD_INS)
						{
							if(Information.instance.isShowing())
							{
								Information.instance.dismis();
								child_Screen =CHILD_NO_SCREEN;
							}
						}
						else if(child_Screen ==CHILD_DIALOG_EXIT)
						{
							HomeScreen.getInstance().DimisHome();
							child_Screen =CHILD_NO_SCREEN;
						}
						break;
						
					default:	
						break;
					}
					
					
					
					// Back and Escape are always consumed, even with no matching case.
					return true;
				}
				return super.keyDown(keyCode);
			}
		};
		return stage;
	}
	
	public static Stage newStage(){
		return new Stage(WIDTH, HEIGHT, false);
	}
	
	public static void setChildScreen(int child){
		Stages.child_Screen=child;
	}
	
	

}

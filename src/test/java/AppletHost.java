import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.function.Predicate;
import javax.swing.AbstractButton;

/**
 * Starts the applet as main does (the host stub, then init) and finds the controls that init
 * builds without a field of their own.
 */
class AppletHost {

	static bikeCAD2003 start() {
		bikeCAD2003 applet = new bikeCAD2003();
		applet.setStub(new bikeCAD2003.HostStub());
		applet.init();
		return applet;
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test((T) c))
				return (T) c;
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static AbstractButton button(Container root, String command) {
		return find(root, AbstractButton.class, b -> command.equals(b.getActionCommand()));
	}

	static ActionEvent action(Object source, String command) {
		return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);
	}
}

/*
 * The error handler that DOMReader sets on its validating parser: warnings are printed, errors and
 * fatal errors are thrown, so that DOMReader's SAXParseException catch reports them and ends the
 * program.
 */
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class MyErrorHandler implements ErrorHandler {

	public void warning(SAXParseException e) {
		System.err.println("Warning: " + e.getMessage());
	}

	public void error(SAXParseException e) throws SAXParseException {
		throw e;
	}

	public void fatalError(SAXParseException e) throws SAXParseException {
		throw e;
	}
}

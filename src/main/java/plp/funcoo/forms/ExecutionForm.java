/*
 * A Swing window for running programs. The user types source code into a large text area and
 * optional input data into a single-line field. Pressing "Enviar código" passes both strings to
 * the Facade and shows either the returned text or the exception's message in a read-only result
 * area. Pressing "Limpar Tela" empties all three text components. The constructor builds the
 * layout and registers this frame as the listener for both buttons, and actionPerformed tells the
 * buttons apart by their action command.
 */
package plp.funcoo.forms;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import parser.ParseException;

import plp.funcoo.exceptions.ClassAlreadyDeclared;
import plp.funcoo.exceptions.ClassNotDeclared;
import plp.funcoo.exceptions.ConstructorNotDeclared;
import plp.funcoo.exceptions.InvalidInput;
import plp.funcoo.exceptions.MethodAlreadDeclared;
import plp.funcoo.exceptions.MethodNotDeclared;
import plp.funcoo.exceptions.ParameterNumberIncorrect;
import plp.funcoo.exceptions.ParameterTypeIncorrect;
import plp.funcoo.exceptions.VarAlreadyDeclared;
import plp.funcoo.exceptions.VarNotDeclared;
import plp.funcoo.facade.Facade;

public class ExecutionForm extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the program source, which is sent as the first argument to facade.execute.
	 */
	JTextArea texto1 = new JTextArea(20, 40);
	JLabel label1 = new JLabel("Insira o código/programa:", SwingConstants.LEFT);
	JScrollPane scrollpane1 = new JScrollPane(texto1);
	/**
	 * Holds the input data, which is sent as the second argument to facade.execute.
	 */
	JTextField texto3 = new JTextField(40);
	JLabel label3 = new JLabel("Entrada de dados:", SwingConstants.LEFT);
	JTextArea texto2 = new JTextArea(10, 40);
	JLabel label2 = new JLabel("Resultado:", SwingConstants.CENTER);
	JScrollPane scrollpane2 = new JScrollPane(texto2);
	JButton button1 = new JButton("Enviar código");
	JButton button2 = new JButton("Limpar Tela");
	private Facade facade;

	public ExecutionForm() {
		// The Facade is obtained once here and reused for every press of the execute button.
		facade = Facade.gerInstance();
		Container pane = getContentPane();

		pane.setLayout(new FlowLayout(FlowLayout.CENTER));

		// Definição do tamanho/quantidade e Layout das linhas da primeira caixa
		// de texto
		texto1.setLineWrap(true);

		texto2.setLineWrap(true);
		// The result area is read-only so that it changes only through actionPerformed.
		texto2.setEditable(false);

		// Definição do Scrollpane
		scrollpane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollpane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		scrollpane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		// Definição de escutadores dos botões
		button1.addActionListener(this);
		button2.addActionListener(this);

		pane.add(label1);
		pane.add(scrollpane1);
		pane.add(label3);
		pane.add(texto3);
		pane.add(label2);
		pane.add(scrollpane2);
		pane.add(button1);
		pane.add(button2);

		// Closing the window ends the whole JVM, not just this frame.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(480, 750);
		setVisible(true);
	}

	// O método para tratamento do botão
	@Override
	public void actionPerformed(ActionEvent ae) {

		// Declarando uma String para saber qual botão fez o evento acontecer
		String action = ae.getActionCommand();

		// Armazena em uma String o conteúdo da Text Area
		String input1 = texto1.getText();

		// Armazena em uma String a Entrada de dados
		String inputData = texto3.getText();

		// No setActionCommand is called, so the action command is the button's label; these
		// literals must match the labels given to button1 and button2, or the branches never run.
		if (action.equals("Enviar código")) {
			try {
				texto2.setText(facade.execute(input1, inputData));
			} catch (VarNotDeclared | VarAlreadyDeclared | MethodNotDeclared | MethodAlreadDeclared | ClassNotDeclared
					| ClassAlreadyDeclared | ConstructorNotDeclared | InvalidInput | ParameterTypeIncorrect
					| ParameterNumberIncorrect | ParseException e) {
				// Each of the checked exceptions listed above shows its message in place of
				// program output; other exceptions are not caught here.
				texto2.setText(e.getMessage());
			}
		} else if (action.equals("Limpar Tela")) {
			System.out.println("Limpar Tela Button pressed!");
			texto1.setText("");
			texto3.setText("");
			// After clearing, focus returns to the source area; the result area is cleared on the
			// next line as well.
			texto1.requestFocus();
			texto2.setText("");
		}
	}

	public static void main(String[] args) {
		ExecutionForm janela = new ExecutionForm();
		// The title is set after the constructor has already made the window visible.
		janela.setTitle("Projeto PLP - Multiparadigma");
	}

}

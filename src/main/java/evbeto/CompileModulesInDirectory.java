package evbeto;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import program.Program;

import brasano.GeneralFunctions;

/**
 * Compiles every module found under a build folder into one class folder, clearing each module's
 * old output first; all work runs from the constructor.
 */
public class CompileModulesInDirectory {
    
    public CompileModulesInDirectory(String moduleBuildDirectory, String classDir, String moduleReqPath) {
        moduleCompilePaths(moduleBuildDirectory, classDir, moduleReqPath);
    }
    
    /**
     * build modules path
     * @param moduleBuildDirectory folder in which module (java) sourcefiles are
     * @param classFolder  permament folder for compiled module classes
     * @param moduleReqPath additional path defining where dependend modules can be found
     */
    private void moduleCompilePaths(String moduleBuildDirectory, String classFolder, String moduleReqPath) {
        
        // A blank class folder skips creation, so later replace calls and compiler output rely on
        // the caller's value being usable.
        if (!classFolder.isBlank()) {
            File moduleClassDir = new File(classFolder);
            if (!moduleClassDir.exists()) {
                moduleClassDir.mkdir();
            }
        }
        
        // A missing build folder ends the job quietly; nothing is deleted or compiled.
        File rootFile = new File(moduleBuildDirectory);
        if (!rootFile.exists()) {
            // nothing to compile
            return;
        }
        File[] filenames = rootFile.listFiles();
        // the build folder text is normalised the same way as the module paths below
        String buildDirText = rootFile.getPath().replace("\\", "/");
        if (buildDirText.startsWith("/") && buildDirText.contains(":")) {
            buildDirText = buildDirText.substring(1);
        }
        // delete previously compiled output of each module source folder
        for (int index = 0; index < filenames.length; index++) {
            File moduleSourceFolder = filenames[index];
            if (moduleSourceFolder.isDirectory()) {
                String moduleSourceDirName = moduleSourceFolder.getPath();
                // Paths are normalised to forward slashes so the replace below can match the build
                // folder text, which is expected in that form.
                if (moduleSourceDirName.contains("\\")) {
                    // use forward slashes
                    moduleSourceDirName = moduleSourceDirName.replace("\\", "/");
                }
                // A path like "/C:/x" is cut to "C:/x"; both a leading slash and a colon are
                // required, so Unix paths stay as they are.
                if (moduleSourceDirName.startsWith("/") && moduleSourceDirName.contains(":")) {
                    // delete first char of full qualitified Windows path
                    moduleSourceDirName = moduleSourceDirName.substring(1);
                }
                // The output folder of a module is found by text substitution; the build folder
                // text is normalised like the path, so it matches the path's prefix.
                String classDir = moduleSourceDirName.replace(buildDirText, classFolder);
                File moduleClassDir = new File(classDir);
                if (moduleClassDir.exists()) {
                    // Deletion is skipped when the class folder lies inside the build folder text,
                    // so sources are not wiped when both share a path.
                    if (!moduleBuildDirectory.contains(classFolder)) {
                        GeneralFunctions.deleteFilesInDirectory(moduleClassDir);
                        if (!moduleBuildDirectory.contains(classFolder)) {
                            moduleClassDir.delete();
                        }
                    }
                }
            }
        }
        // Only subfolders holding a module-info.java yield a name; other folders are ignored.
        List<String> colModuleNames = findModuleNames(filenames);
        // try to compile modules
        for (int index = 0; index < colModuleNames.size(); index++) {
            String moduleName = colModuleNames.get(index);
            // The boolean result is not used, so one failing module does not stop the others from
            // compiling.
            compileModuleSource(classFolder, moduleReqPath, moduleBuildDirectory, moduleName);
        }
    }
    
    /**
     * Find module names as of source file info
     * @param filenames all files in root build folder
     * @return List of module names
     */
    private List<String> findModuleNames(File[] filenames) {
        List<String> colModuleNames = new LinkedList<>();
        for (int index = 0; index < filenames.length; index++) {
            File moduleSourceFolder = filenames[index];
            if (moduleSourceFolder.isDirectory()) {
                File moduleSource = new File(moduleSourceFolder + File.separator + "module-info.java");
                if (moduleSource.exists()) {
                    // read file
                    String[] moduleSourceRows = Program.leesDefFileToMem(moduleSource.getPath());
                    for (int kter = 0; kter < moduleSourceRows.length; kter++) {
                        // get module info line
                        String moduleSourceRow = moduleSourceRows[kter].strip();
                        // remove {
                        if (moduleSourceRow.contains("{")) {
                            // Removing the brace before the prefix test keeps "{" out of the name
                            // when it shares the line.
                            moduleSourceRow = moduleSourceRow.replace("{", "");
                        }
                        // A module declared as "open module" does not start with "module " and
                        // yields no name.
                        if (moduleSourceRow.startsWith("module ")) {
                            moduleSourceRow = moduleSourceRow.replace("module ", "").strip();
                            colModuleNames.add(moduleSourceRow);
                            break;
                        }
                        
                    }
                    
                }
            }
        }
        return colModuleNames;
    }
    
    /**
     * Compile modulesource
     * -----------------------
     * used directives
     * -p modulepath
     * -d destination directory
     * -m --module moduleName
     * --module-source-path
     * -----------------------
     * used debug directives
     * -Xdiags:verbose
     * -Xlint
     * -----------------------
     * @param destinationFolder output folder compiled classes
     * @param modulePath directories where modules can be found
     * @param moduleSourceFilePath folder name of the modulenames used for source
     * @param moduleName modulename
     * @return true if compiled without errors, otherwise false
     */
    private boolean compileModuleSource(String destinationFolder,
                                        String modulePath,
                                        String moduleSourceFilePath,
                                        String moduleName) {
        // getSystemJavaCompiler returns null on a runtime without a compiler, and the run call
        // below then fails.
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // Collects compiler diagnostics in memory so they can be printed only when compilation
        // fails; each byte is taken as one char, so non-ASCII text is not decoded.
        OutputStream os = new OutputStream() {
            private final StringBuilder string = new StringBuilder();
            
            @Override
            public void write(int i) throws IOException {
                string.append((char) i);
            }
            
            @Override
            public String toString() {
                return string.toString();
            }
        };
        String[] options = null;
        // A null module path leaves out the -p option; an empty string is still passed with -p.
        if (modulePath != null) {
            options = new String[]{
                "-Xdiags:verbose",
                "-Xlint",
                "-d", destinationFolder,
                "-p", modulePath,
                "--module-source-path", moduleSourceFilePath,
                "-m", moduleName
            };
        } else {
            options = new String[]{
                "-Xdiags:verbose",
                "-Xlint",
                "-d", destinationFolder,
                "--module-source-path", moduleSourceFilePath,
                "-m", moduleName
            };
        }
        // With -m and --module-source-path, javac expects sources under
        // moduleSourceFilePath/moduleName.
        int result = compiler.run(null, null, os, options);
        if (result != 0) {
            System.out.println("ERROR ++++++++++++++++++++");
            System.out.println(os.toString());
        }
        return result == 0;
    }
}
